/*
 * Calls one web service operation over SOAP and returns one named field of the reply as text. The
 * request carries at most one parameter, added only when a parameter name is given. The SOAP
 * action is the namespace with the method name appended. Any failure is printed and yields null,
 * as does an empty response.
 */
package com.melvavio.zuiwuhan.webservice;

import android.text.TextUtils;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import com.melvavio.zuiwuhan.net.ServerAddress;

public class SoapClient {

    // 指定namespace便于服务器识别
    private static String nameSpace = "http://daoimpl.service.example";
    // 指定WebService地址
    private static String url = "http://203.0.113.2:8090/axis2/services/ProviderService";

    public static String callSoapMethod(String property, Object item, String methodName, String result) {
        // 指定webService的命名空间和调用的方法名
        SoapObject request = new SoapObject(nameSpace, methodName);
        // No separator is inserted, so the namespace and method name are joined exactly as they
        // are.
        String soapAction = nameSpace + methodName; // 指定WebService的命名空间和调用的方法名
        String rtn_result = null;
        // 设置调用WebService接口需要传入的参数
        if (!TextUtils.isEmpty(property)) {
            request.addProperty(property, item);
        }
        // In ksoap2, 100 is the SoapEnvelope.VER10 constant, which selects SOAP 1.0.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(100);// 加入这设置soap版本
        envelope.bodyOut = request;
        envelope.dotNet = true;
        // 设置是否调用的是.Net开发的webService
        envelope.setOutputSoapObject(request);
        envelope.encodingStyle = "UTF-8";
        HttpTransportSE ht = new HttpTransportSE(ServerAddress.of(url));
        try {
            ht.call(soapAction, envelope); // 调用
            if (envelope.getResponse() != null) {
                // The cast assumes the body is a SoapObject; any other body type throws and ends
                // in the catch below.
                SoapObject sb = (SoapObject) envelope.bodyIn;
                rtn_result = sb.getProperty(result).toString();
            }
        } catch (Exception e) {
            // Errors are printed only; the caller receives null.
            System.out.println(e.toString() + "[][][][]");
        }
        return rtn_result;
    }

}
