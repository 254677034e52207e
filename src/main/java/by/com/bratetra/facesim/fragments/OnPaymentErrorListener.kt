/*
 * Declares the callback through which a PaymentError is reported.
 */
package by.com.bratetra.facesim.fragments

import by.com.bratetra.facesim.models.PaymentError

interface OnPaymentErrorListener {
  fun onPaymentError(error: PaymentError)
}
