package com.brareto.sa.Network.Extentions

import com.brareto.sa.Network.GeneralRepository
import com.brareto.sa.Network.HomeRepository
import com.brareto.sa.Network.OrdersRepository
import com.brareto.sa.Network.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// On the main thread, so results can go straight to the views; one failure does not cancel the rest.
val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

val homeRepositry: HomeRepository = HomeRepository()

private val generalRepositry = GeneralRepository()
private val ordersRepository = OrdersRepository()

// The property form, userRepositry, lives in UserRepositry.kt: both in one file clash on the JVM.
fun getUserRepositry(): UserRepository = userRepositry

fun getGeneralRepositry(): GeneralRepository = generalRepositry

fun getOrdersRepository(): OrdersRepository = ordersRepository
