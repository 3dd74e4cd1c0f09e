/*
 * Puts one delivery on an AMap 2D map. onCreate sets up the MapView, reads the extras and asks a
 * TakeOrderMapPresenter for the location of the given sub-bill. The presenter replies through
 * showTakeOrderLocation, which fills the platform and courier labels, drops three coloured markers
 * and fits the camera around them. The MapView is handed each lifecycle call the activity
 * receives.
 */
package com.pelvatix.supplychain.mendianbao.app.mall.map

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.MarkerOptions
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.model.mall.OrderTakeLocationResp
import com.pelvatix.supplychain.base.widget.Toolbar
import com.pelvatix.supplychain.mendianbao.R

/**
 * Where a delivery order of the mall is: the shop, the courier and the receiver on the map, with
 * the delivery platform and the courier's name and phone. Opened by the map icons of the order
 * detail with the order's subBillNo and deliverStatus.
 */
@Route(path = "/app/TakeOrderMapActivity")
class TakeOrderMapActivity : BaseLoadActivity(), ITakeOrderMapContract.ITakeOrderMapView {
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    private lateinit var presenter: ITakeOrderMapContract.ITakeOrderPresenter

    /** The order's 配送状态 (OrderResp.deliverStatus); the icons open this screen only at 2 or 3. */
    private var deliverStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_order_map)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("配送地图")
        toolbar.showLeft { finish() }
        mapView = findViewById(R.id.map)
        // Must run, with the saved state, before mapView.map is read on the next line.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
        deliverStatus = intent.getIntExtra("deliverStatus", 0)
        presenter = TakeOrderMapPresenter()
        // The view is registered before start and the load, so the presenter already holds it when
        // the location comes back.
        presenter.register(this)
        presenter.start()
        // A missing subBillNo is sent as an empty string, since loadOrderLocation takes a non-null
        // String.
        presenter.loadOrderLocation(intent.getStringExtra("subBillNo") ?: "")
    }

    override fun showTakeOrderLocation(resp: OrderTakeLocationResp) {
        findViewById<TextView>(R.id.tv_platform_name).text = resp.platformName
        findViewById<TextView>(R.id.tv_transporter_name).text = resp.transporterName
        findViewById<TextView>(R.id.tv_transporter_phone).text = "手机号：${resp.transporterPhone}"
        val shop = LatLng(resp.shopLatitude, resp.shopLongitude)
        val courier = LatLng(resp.latitude, resp.longitude)
        val receiver = LatLng(resp.receiverLatitude, resp.receiverLongitude)
        addMarker("商家", shop, BitmapDescriptorFactory.HUE_AZURE)
        // Only the courier's marker is titled by a response field; the shop and receiver get fixed
        // labels.
        addMarker(resp.transporterName, courier, BitmapDescriptorFactory.HUE_ORANGE)
        addMarker("收货人", receiver, BitmapDescriptorFactory.HUE_RED)
        // The camera takes in all three points.
        val bounds = LatLngBounds.Builder().include(shop).include(courier).include(receiver).build()
        // 80 is the padding in pixels left between the outermost points and the map edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80))
    }

    /**
     * Takes a nullable title so the courier's name can be passed as it comes from the response.
     */
    private fun addMarker(title: String?, latLng: LatLng, hue: Float) {
        aMap.addMarker(MarkerOptions().position(latLng).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue)).draggable(false))
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The MapView is destroyed before super.onDestroy, mirroring onCreate where it was created
        // after super.onCreate.
        mapView.onDestroy()
        super.onDestroy()
    }
}
