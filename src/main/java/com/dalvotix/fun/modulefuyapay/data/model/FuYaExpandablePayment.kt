/*
 * Wraps a payment channel as an expandable group titled by paymentName, with its commodities as
 * the children.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

data class FuYaExpandablePayment(val payment : FuYaPayMentModel): ExpandableGroup<FuYaCommoditie>(payment.paymentName,payment.commodities)
