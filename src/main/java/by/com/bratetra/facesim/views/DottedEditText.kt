/*
 * Renders an edit field as a row of equal slots. The cursor and background are removed at
 * creation. onDraw does not call the superclass, so the usual text and hint are not painted.
 * Instead, the padded width is split into one slot per allowed character. Each typed character is
 * centred in its slot, and each empty slot gets a hint-coloured dot. Characters past the last slot
 * are not drawn.
 */
package by.com.bratetra.facesim.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * The field for the SMS code: one slot per allowed character (6 unless android:maxLength says
 * otherwise), each empty slot drawn as a dot and each filled one as its character.
 */
class DottedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read from the raw XML attribute set. The value is 6 when the view is built without
     * attributes or without android:maxLength.
     */
    private val slots = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6) ?: 6
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isCursorVisible = false
        setBackgroundResource(0)
    }

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString() ?: ""
        // For example, a 300 px content width and 6 slots give 50 px per slot, so slot 0 is
        // centred at paddingLeft + 25.
        val slotWidth = (width - paddingLeft - paddingRight).toFloat() / slots
        val centreY = height / 2f
        val textPaint = paint.apply { color = currentTextColor; textAlign = Paint.Align.CENTER }
        dotPaint.color = currentHintTextColor
        for (index in 0 until slots) {
            val centreX = paddingLeft + slotWidth * (index + 0.5f)
            if (index < text.length) {
                // The ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down until the glyph's middle sits on centreY.
                canvas.drawText(text, index, index + 1, centreX, centreY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            } else {
                // The dot radius follows the text size, so a 48 px text size gives 8 px dots.
                canvas.drawCircle(centreX, centreY, textSize / 6, dotPaint)
            }
        }
    }
}
