package com.teldetra.millionteachers.api;

/**
 * The envelope of every server answer: {"code":200,"msg":"...","data":...}. code 200 is success;
 * any other code carries a message for the user in msg.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
