/*
 * Top-level Kotlin functions and extension properties over Java value classes. The two factory
 * functions take every field as a named parameter and pass them, in the same order, to the Java
 * constructors. copy rebuilds an EditableConcept through its Java static copy, and the properties
 * read Java fields under the names the Kotlin callers use.
 */
package com.example.obbevo

import app.ui2.ConceptoGuardado
import app.ui2.EditableConcept
import app.ui2.InvoiceData
import app.ui2.ItemData
import app.ui2.SavedQuote

/*
 * The quote's value classes are Java classes; CotizacionFragment builds and reads them the Kotlin
 * way (named arguments, copy, the names of its JSON keys). These hand on to their constructors and
 * fields.
 */

fun SavedQuote(
    id: String,
    title: String,
    date: Long,
    clientAddress: String,
    clientEmail: String,
    scope: String,
    executionTime: String,
    validity: String,
    includeBilling: Boolean,
    includeVat: Boolean,
    clientTaxId: String,
    clientTaxName: String,
    clientTaxRegime: String,
    clientTaxZip: String,
    clientCfdiUse: String,
    items: ArrayList<ConceptoGuardado>
): SavedQuote = SavedQuote(
    id, title, date, clientAddress, clientEmail, scope, executionTime, validity, includeBilling, includeVat,
    clientTaxId, clientTaxName, clientTaxRegime, clientTaxZip, clientCfdiUse, items
)

val SavedQuote.id: String get() = quoteId

fun InvoiceData(
    rfc: String,
    razonSocial: String,
    regimenFiscal: String,
    codigoPostal: String,
    usoCfdi: String,
    correoFacturacion: String
): InvoiceData = InvoiceData(rfc, razonSocial, regimenFiscal, codigoPostal, usoCfdi, correoFacturacion)

/**
 * Each parameter defaults to the receiver's current value. So copy(quantity = "3") keeps sheet,
 * note and both prices and replaces only the quantity.
 */
fun EditableConcept.copy(
    sheet: String = this.sheet,
    note: String = this.note,
    quantity: String = this.quantity,
    productPrice: String = this.productPrice,
    installPrice: String = this.installPrice
): EditableConcept = EditableConcept.copy(this, sheet, note, quantity, productPrice, installPrice, 0)

/**
 * Read-only aliases onto ItemData's production, installation, datasheet and note fields, in that
 * order.
 */
val ItemData.precioMaterial: Double get() = production
val ItemData.precioManoObra: Double get() = installation
val ItemData.ficha: String get() = datasheet
val ItemData.nota: String get() = note
