/*
 * Receives a loaded DotLottie, or the error that stopped the load.
 */
package io.dotlottie.loader.models

interface DotLottieResult {
    fun onSuccess(result: DotLottie)
    fun onError(throwable: Throwable)
}
