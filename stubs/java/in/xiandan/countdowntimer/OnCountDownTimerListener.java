// Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer): the listener the app registers.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
