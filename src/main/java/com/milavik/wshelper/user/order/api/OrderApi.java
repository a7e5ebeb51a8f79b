/*
 * Declares the Retrofit endpoints for the order flow. They cover listing and detail, cancel
 * reasons and cancellation, receipt confirmation and shipping reminders, order confirmation and
 * creation, create-and-pay, payment status, and refund application, listing, detail, withdrawal
 * and return-shipping submission. Each method posts its argument as the request body. All but
 * queryPayStatus are suspend-style: they take a trailing Continuation and return Object, which is
 * either the Resp or the coroutine suspension marker, so they must be called from a coroutine.
 * queryPayStatus instead returns an RxJava Observable of Resp, so callers subscribe to it rather
 * than suspend.
 */
package com.milavik.wshelper.user.order.api;

import com.evvitec.foundation.base.BaseRequest;
import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;
import com.milavik.wshelper.user.entity.request.Created2PayBean;
import com.milavik.wshelper.user.entity.request.PayStatusReq;
import com.milavik.wshelper.user.entity.response.OrderPayResp;
import com.milavik.wshelper.user.entity.response.PayStatusResp;
import com.milavik.wshelper.user.order.entity.ApplyRefundReqVO;
import com.milavik.wshelper.user.order.entity.BooleanResp;
import com.milavik.wshelper.user.order.entity.CancelOrderReason;
import com.milavik.wshelper.user.order.entity.CancelOrderReq;
import com.milavik.wshelper.user.order.entity.ConfirmOrderReq;
import com.milavik.wshelper.user.order.entity.ConfirmOrderResp;
import com.milavik.wshelper.user.order.entity.CreateOrderReq;
import com.milavik.wshelper.user.order.entity.CreateOrderResp;
import com.milavik.wshelper.user.order.entity.MultipleProductConfirmOrderReqVO;
import com.milavik.wshelper.user.order.entity.MultipleProductConfirmOrderRespVO;
import com.milavik.wshelper.user.order.entity.OrderDetailReq;
import com.milavik.wshelper.user.order.entity.OrderDetailResp;
import com.milavik.wshelper.user.order.entity.OrderListRequest;
import com.milavik.wshelper.user.order.entity.OrderListResp;
import com.milavik.wshelper.user.order.entity.OrderRefundProgressResp;
import com.milavik.wshelper.user.order.entity.RefundApplyInfo;
import com.milavik.wshelper.user.order.entity.RefundDetailReqVO;
import com.milavik.wshelper.user.order.entity.RefundDetailRespVO;
import com.milavik.wshelper.user.order.entity.RefundPageReqVO;
import com.milavik.wshelper.user.order.entity.RefundPageRespVO;
import com.milavik.wshelper.user.order.entity.SubmitDeliveryInfoReqVO;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths here have no leading slash, so Retrofit appends them to the base URL's path. Several calls
 * share OrderDetailReq as their body: details, refund progress, receipt confirmation, shipping
 * reminder and refund application info, so one request object can serve each of them. The
 * cancel-reason lookup takes only a BaseRequest. Results come wrapped in Resp. confirmGoodsArrive
 * and remindSendGoods carry an OperateResult of Boolean, while cancel, refund apply, refund
 * withdrawal and delivery submission carry BooleanResp.
 */
public interface OrderApi {

    /**
     * 获取订单列表
     *
     * @param request
     * @return OrderListResp
     */
    @POST("order-api/order/v2/page")
    Object getOrderList(@Body @NotNull OrderListRequest request, @NotNull Continuation<? super Resp<OrderListResp>> continuation);

    /**
     * 获取订单详情
     *
     * @param request
     * @return OrderDetailResp
     */
    @POST("order-api/order/v2/details")
    Object getOrderDetail(@Body @NotNull OrderDetailReq request, @NotNull Continuation<? super Resp<OrderDetailResp>> continuation);

    /**
     * 获取当前订单退款状态进度
     *
     * @param orderDetailReq 获取订单详情参数
     */
    @POST("order-api/order/v2/queryCancelOrderSchedule")
    Object queryCancelOrderSchedule(@NotNull @Body OrderDetailReq orderDetailReq, @NotNull Continuation<? super Resp<OrderRefundProgressResp>> continuation);

    /**
     * 获取支付状态
     *
     * @param request
     */
    @POST("order-api/unity/pay/status")
    @NotNull
    Observable<Resp<PayStatusResp>> queryPayStatus(@NotNull @Body PayStatusReq request);

    /**
     * 获取取消订单原因
     *
     * @param baseRequest
     * @return CancelOrderReason
     */
    @POST("order-api/order/v2/get/reason")
    Object getCancelOrderReason(@Body @NotNull BaseRequest baseRequest, @NotNull Continuation<? super Resp<CancelOrderReason>> continuation);

    /**
     * 取消订单
     *
     * @param cancelOrderReq
     * @return BooleanResp
     */
    @POST("order-api/order/v2/cancel")
    Object cancelOrder(@Body @NotNull CancelOrderReq cancelOrderReq, @NotNull Continuation<? super Resp<BooleanResp>> continuation);

    /**
     * 确认实物到货
     *
     * @param req orderId
     * @return 确认成功为true
     */
    @POST("order-api/order/v2/confirmReceiving")
    Object confirmGoodsArrive(@Body @NotNull OrderDetailReq req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    /**
     * 提醒发货
     *
     * @param req orderId
     * @return 提醒成功为true
     */
    @POST("order-api/order/v2/remind")
    Object remindSendGoods(@Body @NotNull OrderDetailReq req, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    /**
     * 申请退款
     *
     * @param applyRefundReqVO
     * @return BooleanResp
     */
    @POST("order-api/order/v2/refund/apply")
    Object applyRefund(@Body @NotNull ApplyRefundReqVO applyRefundReqVO, @NotNull Continuation<? super Resp<BooleanResp>> continuation);

    /**
     * 退款申请信息
     *
     * @param request
     * @return RefundApplyInfo
     */
    @POST("order-api/order/v2/refund/applyInfo")
    Object getRefundApplyInfo(@Body @NotNull OrderDetailReq request, @NotNull Continuation<? super Resp<RefundApplyInfo>> continuation);

    /**
     * 确认订单信息
     *
     * @param req
     * @return ConfirmOrderResp
     */
    @POST("order-api/interactive/confirm")
    Object confirmOrderInfo(@Body @NotNull ConfirmOrderReq req, @NotNull Continuation<? super Resp<ConfirmOrderResp>> continuation);

    /**
     * 确认多商品订单信息
     *
     * @param reqVO
     */
    @POST("order-api/interactive/multiple/products/confirm")
    Object confirmMultipleOrderInfo(@Body @NotNull MultipleProductConfirmOrderReqVO reqVO, @NotNull Continuation<? super Resp<MultipleProductConfirmOrderRespVO>> continuation);

    /**
     * 创建订单
     *
     * @param req CreateOrderReq
     * @return CreateOrderResp
     */
    @POST("order-api/unity/create")
    Object createOrder(@Body @NotNull CreateOrderReq req, @NotNull Continuation<? super Resp<CreateOrderResp>> continuation);

    /**
     * 创建并支付订单
     *
     * @param req Created2PayBean
     * @return OrderPayResp
     */
    @POST("order-api/unity/create/pay")
    Object createAndPayOrder(@Body @NotNull Created2PayBean req, @NotNull Continuation<? super Resp<OrderPayResp>> continuation);

    /**
     * 退款分页列表
     *
     * @param req RefundPageReqVO
     * @return 退款列表
     */
    @POST("order-api/order/v2/refound/page")
    Object refundPage(@Body @NotNull RefundPageReqVO req, @NotNull Continuation<? super Resp<RefundPageRespVO>> continuation);

    /**
     * 退款详情
     *
     * @param req RefundDetailReqVO
     * @return 退款详情
     */
    @POST("order-api/order/v2/refound/details")
    Object refundDetail(@Body @NotNull RefundDetailReqVO req, @NotNull Continuation<? super Resp<RefundDetailRespVO>> continuation);

    /**
     * 撤销退款申请
     *
     * @param req RefundDetailReqVO
     * @return 是否成功
     */
    @POST("order-api/order/v2/refound/cancel")
    Object cancelRefund(@Body @NotNull RefundDetailReqVO req, @NotNull Continuation<? super Resp<BooleanResp>> continuation);

    /**
     * 提交物流信息
     *
     * @param req SubmitDeliveryInfoReqVO
     * @return 是否成功
     */
    @POST("order-api/order/v2/refound/submitDeliveryInfo")
    Object submitDeliveryInfo(@Body @NotNull SubmitDeliveryInfoReqVO req, @NotNull Continuation<? super Resp<BooleanResp>> continuation);
}
