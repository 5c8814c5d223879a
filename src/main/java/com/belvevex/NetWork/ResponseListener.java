package com.belvevex.NetWork;

import com.android.volley.Response;

//自定义错误和成功响应封装接口
public interface ResponseListener extends Response.ErrorListener, Response.Listener<String> {
}
