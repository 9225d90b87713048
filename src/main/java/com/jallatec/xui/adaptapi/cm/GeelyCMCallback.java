package com.jallatec.xui.adaptapi.cm;

/**
 * Has a single abstract method, so it can be supplied as a lambda. The returned String is the
 * result of the call.
 */
public interface GeelyCMCallback {
    /**
     * Api调用回调
     *
     * @param service 触发service
     * @param param1  参数1
     * @param param2  参数2
     * @return 执行结果
     */
    String onRpcCalled(String service, String param1, String param2);
}
