/*
 * Base for interceptors that need observers registered once. The first intercept on an instance
 * calls subscribeObserver, and every intercept then calls realIntercept.
 */
package com.syvora.online53.home.dialog.chain

// 需要观察服务器回调的拦截器
abstract class RequestServerInterceptor : BusinessInterceptor {
    /**
     * The flag is per instance, so a new instance subscribes again.
     */
    private var isSubscribeObserver = false

    override fun intercept(chain: DialogChain) {
        if (!isSubscribeObserver){
            //  第一次进入，订阅对应的观察者
            chain.log(javaClass.simpleName + " start subscribe observer")
            subscribeObserver(chain)
            isSubscribeObserver = true
        }

        //  执行请求接口，或者直接进行真正的拦截
        chain.log(javaClass.simpleName + " start real intercept")
        realIntercept(chain)
    }

    abstract fun realIntercept(chain: DialogChain)

    abstract fun subscribeObserver(chain: DialogChain)
}
