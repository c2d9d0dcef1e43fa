/*
 * Shows a medal dialog built from the strings passed to the constructor and from cached user and
 * course data, and can render a view into a JPEG in the camera folder. The constructor only stores
 * values; onCreate enables the decor view's drawing cache and then calls init, which inflates the
 * layout, fills the texts, picks the medal image, loads the avatar and sizes the window.
 * saveMyBitmap is separate from that path: it draws a view onto a bitmap, writes the file, records
 * it in the static mPhotoFile shared by every instance, asks the gallery to scan it and stores its
 * path in the user cache under "medal_image".
 */
package com.teldetra.millionteachers.ondemand.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircularImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 勋章展示弹窗，可将勋章视图保存为相册图片
 *
 */

public class MedalDialog extends Dialog {
    private Context context;
    private IsUseMobieNetwork isUseMobieNetwork;
    private String dialognum="";
    private String dialogpostion="";
    private String dialogtype="";
    private String dialogname="";
    private String dialogdesc="";
    private final String CAMERA_DIR=Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Camera/";
    /**
     * Static, so the last saved file is visible to all instances and to callers of getPhotoFile,
     * and stays null until a save has opened and closed its stream.
     */
    private static File mPhotoFile;

    public MedalDialog(Context context, IsUseMobieNetwork isUseMobieNetwork,String dialognum,String dialogpostion,String dialogtype,String dialogname,String dialogdesc) {
        super(context, R.style.DeleteFileDialog);
        this.context = context;
        this.isUseMobieNetwork = isUseMobieNetwork;
        this.dialognum=dialognum;
        this.dialogpostion=dialogpostion;
        this.dialogtype=dialogtype;
        this.dialogname=dialogname;
        this.dialogdesc=dialogdesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();
        init();
    }

    private void init() {
        final View view = LayoutInflater.from(context).inflate(R.layout.medal_dialog, null);
        setContentView(view);
        TextView medal_num=(TextView) view.findViewById(R.id.medal_text_number);
        TextView text_context=(TextView) view.findViewById(R.id.text_context);
        ImageView imgMedal=(ImageView)view.findViewById(R.id.tv_medal_image);
        TextView medal_text_desc=(TextView) view.findViewById(R.id.medal_text_desc);
        TextView text_username=(TextView) view.findViewById(R.id.text_username);
        CircularImage circularImage=(CircularImage)view.findViewById(R.id.head_image);
        // The count is parsed as HTML, so any markup inside dialognum is rendered rather than
        // shown literally.
        medal_num.setText(Html.fromHtml("累计已获得"+dialognum+"个勋章"));
        // Concatenating with "" turns a null name into the literal text "null" instead of
        // throwing.
        text_context.setText(""+dialogname);
        medal_text_desc.setText(""+dialogdesc);
        if(!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)){
            text_username.setText(""+UserBeanCacheHelper.getUser().nickname);
        }


        // Any type containing "1" uses the xingxingxue set and every other type, including "",
        // uses the xingxingti set; a null type or position throws on contains.
        if(dialogtype.contains("1")){
            // Checks run in order and the first digit found wins, so position "12" matches "1" and
            // shows the second image; a position with none of 0 to 5 leaves the background unset.
            if (dialogpostion.contains("0")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue1);
            } else if (dialogpostion.contains("1")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue2);
            } else if (dialogpostion.contains("2")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue3);
            } else if (dialogpostion.contains("3")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue4);
            } else if (dialogpostion.contains("4")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue5);
            } else if (dialogpostion.contains("5")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingxue6);
            }
        }else{
            if (dialogpostion.contains("0")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti1);
            } else if (dialogpostion.contains("1")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti2);
            } else if (dialogpostion.contains("2")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti3);
            } else if (dialogpostion.contains("3")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti4);
            } else if (dialogpostion.contains("4")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti5);
            } else if (dialogpostion.contains("5")) {
                imgMedal.setBackgroundResource(R.mipmap.xingxingti6);
            }
        }

        if (!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())) {
            // A resize query suffix for 50 by 50 is appended to the cached image URL, and
            // moren_image is shown if loading fails.
            Glide.with(getContext()).load(CurriculumBeanCacheHelper.getImage()+"?x-oss-process=image/resize,w_50,h_50").error(R.mipmap.moren_image).into(circularImage);
        }


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The dialog takes 80% of the screen width, so 1080 pixels gives 864.
        double width = screenWidth * 0.8;
        lp.width = (int) width;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public static void setPhotoFile(File mPhotoFile) {
        MedalDialog.mPhotoFile = mPhotoFile;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height and
     * that call sits outside the try block.
     */
    public void saveMyBitmap(View view) {

        //将控件转变成bitmap对象
        String dir = Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_DCIM+File.separator+"Camera"+File.separator;
        Bitmap bmp = null;
        bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvs = new Canvas(bmp);
        view.draw(canvs);

        //根据对象的文件名和路径创建文件
        FileOutputStream fos = null;
        File file = null;
        String filePath = null;
        try {
            // The current time in milliseconds prefixes "view.jpg", so saves made in different
            // milliseconds get different names in the same folder.
            file = new File(dir, System.currentTimeMillis()+"view.jpg");
            filePath = file.toString();
            fos = new FileOutputStream(filePath);
            // JPEG quality 90 out of 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            // The finally block still runs before this return, so an opened stream is closed and
            // the file recorded even when compress failed.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // Reached only when the stream was opened and closed without error.
                    MedalDialog.setPhotoFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }



        //通知图库扫描新图片，并缓存图片路径
        try {
            // The scan broadcast lets the gallery index the new file; the path is cached only when
            // no exception occurs in this block.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            ToastUtils.showLongToast("勋章图片保存相册成功");
            UserBeanCacheHelper.saveString("medal_image",filePath);
        }catch (Exception ex){
            ex.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }
    }
}
