/*
 * Exposes an ICBC payment entry point to React Native JavaScript as the module IcbcAndroid. JS
 * calls pay with a channel type and the merchant's signed transaction data, signature and
 * certificate. The module builds a request for the ICBC SDK and sends it down the bank, WeChat or
 * Alipay path. The React context captured at construction is kept in a static field so the Alipay
 * result activity can emit the outcome back to JS.
 */
package com.fensatia;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ThirdPayReq;

public class IcbcModule extends ReactContextBaseJavaModule {

  /**
   * Shared with AliPayEntryActivity, which emits payment results through it; it holds the context
   * of whichever module instance was constructed last and stays null until one is.
   */
  public static ReactApplicationContext context;

  public IcbcModule(ReactApplicationContext reactContext) {
    super(reactContext);
    context = reactContext;
  }

  @Override
  public String getName() {
    return "IcbcAndroid";
  }

  @ReactMethod
  public void pay(int type,String tranData, String merSignMsg, String merCert) {
    // Type 1 sends a PayReq to ICBC, 2 goes through WeChat and 3 through Alipay; any other value
    // does nothing and JS is not told.
    switch (type) {
      case 1://银行
        try {
          PayReq payReq = new PayReq();
          payReq.setInterfaceName("ICBC_WAPB_THIRD");// 接口名字
          payReq.setInterfaceVersion("1.0.0.0");// 接口版本
          payReq.setTranData(tranData);// 交易请求报文
          payReq.setMerSignMsg(merSignMsg);// 签名报文
          payReq.setMerCert(merCert);// 证书
          ICBCAPI.getInstance().sendReq(getReactApplicationContext(), payReq); // 发送请求
        } catch (Exception e) {
        }
        break;
      case 2://微信
        try {
          WXPayAPI.init(getReactApplicationContext(),"YOUR_WECHAT_APP_ID");
          ThirdPayReq wxPayReq = new ThirdPayReq();
          wxPayReq.setInterfaceName("ICBC_WAPB_THIRD");// 接口名字
          wxPayReq.setInterfaceVersion("1.0.0.0");// 接口版本
          wxPayReq.setTranData(tranData);// 交易请求报文
          wxPayReq.setMerSignMsg(merSignMsg);// 签名报文
          wxPayReq.setMerCert(merCert);// 证书
          wxPayReq.setClientType("23");
          WXPayAPI.getInstance().doWXPay(getCurrentActivity(), wxPayReq);
        } catch (Exception e) {
        }
        break;
      case 3://支付宝
        try {
          ThirdPayReq alipayReq = new ThirdPayReq();
          alipayReq.setInterfaceName("ICBC_WAPB_THIRD");// 接口名字
          alipayReq.setInterfaceVersion("1.0.0.0");// 接口版本
          alipayReq.setTranData(tranData);// 交易请求报文
          alipayReq.setMerSignMsg(merSignMsg);// 签名报文
          alipayReq.setMerCert(merCert);// 证书
          alipayReq.setClientType("24");
          AliPayAPI.getInstance().doAliPay(getCurrentActivity(), alipayReq);
        } catch (Exception e) {
        }
        break;
      default:
        break;
    }
  }
}
