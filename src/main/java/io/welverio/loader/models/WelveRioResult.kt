package io.welverio.loader.models

interface WelveRioResult {
    fun onSuccess(result: WelveRio)
    fun onError(throwable: Throwable)
}
