package com.callenix.library.net;

import com.google.gson.annotations.SerializedName;

/**
 * JSON envelope of every API reply, parsed by Gson: {"status":1,"message":"...","data":...}.
 * status 1 means success. A few endpoints add fields beside data; they are named as the JSON keys.
 */
public class BaseResponse<T> {
    private int status;
    // A few endpoints send the text as "msg" instead.
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;
    private T data;
    private int is_outlet;
    private int c_rank;
    private int type;
    private int show_key_rent;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getIs_outlet() {
        return is_outlet;
    }

    public int getC_rank() {
        return c_rank;
    }

    public int getType() {
        return type;
    }

    public int getShow_key_rent() {
        return show_key_rent;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
