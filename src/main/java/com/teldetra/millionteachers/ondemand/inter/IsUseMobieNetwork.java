package com.teldetra.millionteachers.ondemand.inter;

/**
 * Answer of a two-button prompt dialog: exit() for the cancel button, continuePlay() for the go-on button.
 */
public interface IsUseMobieNetwork {
    void exit();

    void continuePlay();
}
