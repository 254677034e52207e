package by.com.bratetra.facesim.util

import android.os.CountDownTimer

class Timer {

    private var timer: CountDownTimer? = null
    private var isActive: Boolean = false

    var onTickListener: ((min: Long, sec: Long) -> Unit)? = null
    var onFinishListener:(() -> Unit)? = null


    /**
     * Ignored while a countdown runs; isActive is cleared in onFinish and by cancel. For example,
     * start(1, 30) counts down 90 000 ms and ticks about once a second.
     */
    fun start(timeMin: Long, timeSec: Long) {
        if (!isActive) {
            timer = object : CountDownTimer(((timeMin * 60) + timeSec) * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val minutes = millisUntilFinished / 60_000L
                    // 90 000 ms gives 1 minute and 30 seconds.
                    val seconds = millisUntilFinished % 60_000L /  1000
                    onTickListener?.invoke(minutes, seconds)
                }

                override fun onFinish() {
                    isActive = false
                    onFinishListener?.invoke()
                }
            }
            timer?.start()
            isActive = true
        }
    }

    fun cancel() {
        timer?.cancel()
        isActive = false
    }
}
