/*
 * Holds an order and a subject code passed together as one parameter.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

class SubjectTryEatGiveParam(val orderModel: OrderModel, val subjectCode: String)
