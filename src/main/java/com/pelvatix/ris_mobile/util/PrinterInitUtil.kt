/*
 * Each print call takes the current printer from App.service's printer manager and asks
 * PrinterUtil for its paper width and text width. It then builds the slip's lines with a ris_core
 * print builder and store data from basicData, and hands them to the manager as one PrintJob. Sale
 * and takeout refund slips also parse a JSON template picked by that width, while the plain refund
 * slip uses none.
 */
package com.pelvatix.ris_mobile.util

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.print.PrinterModel
import com.pelvatix.ris_mobile.ris_core.print.takeoutPrintForCustomer
import com.pelvatix.ris_mobile.ris_core.print.tansOrderPrintModel
import com.pelvatix.ris_mobile.ris_core.print.tansRefundPrintModel
import com.pelvatix.ris_mobile.ris_core.util.PrinterUtil
import com.pelvatix.ris_mobile.ris_printer.printer.PageSize
import com.pelvatix.ris_mobile.ris_printer.printer.job.PrintJob
import com.pelvatix.ris_mobile.ris_printer.printer.print.BasePrinter
import com.pelvatix.ris_mobile.ris_printer.printer.util.PrinterBillEnums

/**
 * Receipts of the POS: sale, refund and takeout refund slips are laid out from the receipt
 * templates kept in Config (58 or 80 mm, by the printer's paper) and handed to the printer
 * manager. Without a printer nothing is printed; without a template a toast says so.
 */
object PrinterInitUtil {

    /**
     * The device's own printer takes the receipts, on 58 mm paper.
     */
    fun init() {
        // Selects the built-in printer type with a 58 mm page size.
        App.service.printerManager.setPrinter("", PrinterBillEnums.POS_INNER.value, PageSize.SIZE_58)
    }

    /**
     * The device's printer service connects after init() has run, so a printer not yet taken is
     * taken at the first print.
     */
    fun getPrinter(): BasePrinter? = App.service.printerManager.printer ?: run {
        // If the manager still has no printer after init, null is returned and the caller prints
        // nothing.
        init()
        App.service.printerManager.printer
    }

    fun currentPrinter(): BasePrinter? = getPrinter()

    /**
     * rePrint adds the reprint banner to the slip.
     */
    fun printOrder(order: OrderModel, rePrint: Boolean) {
        val printer = getPrinter() ?: return
        // The paper width picks the template below: 58 takes the 58 mm one, and anything else
        // takes the 80 mm one.
        val paperWidth = PrinterUtil.getPageSize(printer)
        // A null template ends the call before store data is read or any job is queued.
        val template = template(paperWidth, Config.printerModel58, Config.printerModel80) ?: return
        val store = App.service.basicData.store()
        val lines = tansOrderPrintModel(
            store.shopID,
            order,
            rePrint,
            store.posCode,
            store.linkTel,
            template,
            paperWidth,
            PrinterUtil.getTextNumber(printer)
        )
        App.service.printerManager.printContent(PrintJob(lines))
    }

    fun print(order: OrderModel, rePrint: Boolean) {
        printOrder(order, rePrint)
    }

    fun printRefundOrder(order: OrderModel, rePrint: Boolean) {
        val printer = getPrinter() ?: return
        val paperWidth = PrinterUtil.getPageSize(printer)
        // The refund builder gets the POS code, but not the shop ID or the phone number that the
        // sale slip gets.
        val lines = tansRefundPrintModel(
            order,
            rePrint,
            App.service.basicData.store().posCode,
            paperWidth,
            PrinterUtil.getTextNumber(printer)
        )
        App.service.printerManager.printContent(PrintJob(lines))
    }

    /**
     * A sub bill's refund prints on the same refund slip as an order's.
     */
    fun printSubBillRefund(order: OrderModel, rePrint: Boolean) {
        printRefundOrder(order, rePrint)
    }

    fun printTakeoutRefund(order: OrderDetailBaseModel) {
        val printer = getPrinter() ?: return
        val paperWidth = PrinterUtil.getPageSize(printer)
        val template = template(paperWidth, Config.printerTakeoutModel58, Config.printerTakeoutModel80) ?: return
        // The takeout builder takes the store phone number and a null last argument.
        val lines = takeoutPrintForCustomer(
            order,
            paperWidth,
            template,
            PrinterUtil.getTextNumber(printer),
            App.service.basicData.store().linkTel,
            null
        )
        App.service.printerManager.printContent(PrintJob(lines))
    }

    private fun template(paperWidth: Int, template58: String, template80: String): PrinterModel? {
        // Any width but 58, including an unknown one, falls back to the 80 mm template.
        val json = if (paperWidth == 58) template58 else template80
        if (json.isEmpty()) {
            ToastUtil.show("未检测到小票模板")
            return null
        }
        // The template is parsed anew from the Config text on every print.
        return JsonUtil.gson.fromJson(json, PrinterModel::class.java)
    }
}
