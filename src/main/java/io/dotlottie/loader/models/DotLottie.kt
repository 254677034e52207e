package io.dotlottie.loader.models

/**
 * The animations of one .lottie file: animation id to its Lottie JSON.
 */
class DotLottie(val animations: Map<String, ByteArray>)
