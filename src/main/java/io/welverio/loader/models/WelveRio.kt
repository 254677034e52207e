package io.welverio.loader.models

/**
 * The animations of one .lottie file: animation id to its Lottie JSON.
 */
class WelveRio(val animations: Map<String, ByteArray>)
