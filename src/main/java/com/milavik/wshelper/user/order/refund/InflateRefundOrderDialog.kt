/*
 * Wraps DRefundOrderBinding.inflate as a three-argument function value, passing the inflater,
 * optional parent and attach flag straight through.
 */
package com.milavik.wshelper.user.order.refund

import android.view.LayoutInflater
import android.view.ViewGroup
import com.milavik.wshelper.user.databinding.DRefundOrderBinding

class InflateRefundOrderDialog :Function3<LayoutInflater, ViewGroup?, Boolean, DRefundOrderBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DRefundOrderBinding = DRefundOrderBinding.inflate(p1, p2, p3)
}
