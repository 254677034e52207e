/*
 * Inflates a fixed five-step progress layout into itself and marks progress from the stage
 * attribute set in XML. For stage n, the nth label turns black, circles one through n get the
 * vpuklo image, and labels before n are hidden with their check marks shown in their place. An
 * absent attribute or a value outside one to five leaves the inflated layout unchanged, and the
 * stage is read only once, at construction.
 */
package by.com.bratetra.facesim.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.com.bratetra.facesim.R

class StageRenderView @JvmOverloads constructor(
        private val context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this view makes the returned view this layout itself, so the lookups below
        // search its inflated children.
        val view = layoutInflater.inflate(R.layout.view_stage_render, this, true)
        val textOne: TextView = view.findViewById(R.id.text_one)
        val textTwo: TextView = view.findViewById(R.id.text_two)
        val textThree: TextView = view.findViewById(R.id.text_three)
        val textFour: TextView = view.findViewById(R.id.text_four)
        val textFifth: TextView = view.findViewById(R.id.text_fifth)
        val circleOne: ImageView = view.findViewById(R.id.circle_one)
        val circleTwo: ImageView = view.findViewById(R.id.circle_two)
        val circleThree: ImageView = view.findViewById(R.id.circle_three)
        val circleFour: ImageView = view.findViewById(R.id.circle_four)
        val circleFive: ImageView = view.findViewById(R.id.circle_five)
        val checkOne: ImageView = view.findViewById(R.id.check_one)
        val checkTwo: ImageView = view.findViewById(R.id.check_two)
        val checkThree: ImageView = view.findViewById(R.id.check_three)
        val checkFour: ImageView = view.findViewById(R.id.check_four)

        // The typed array holds attribute data until recycled, so every read must come before the
        // recycle call at the end.
        val themedAttributes = context.obtainStyledAttributes(attrs, R.styleable.StageRenderView)
        if (themedAttributes.hasValue(R.styleable.StageRenderView_stage)) {
            // Zero is only a fallback here since hasValue already passed, and it matches no
            // branch. Each branch repeats all the lower stages' changes rather than building on
            // them.
            when (themedAttributes.getInt(R.styleable.StageRenderView_stage, 0)) {
                1 -> {
                    textOne.setTextColor(Color.parseColor("#000000"))
                    circleOne.setImageResource(R.drawable.vpuklo)
                }
                // Example: stage 2 leaves label one replaced by its check, circles one and two
                // filled, and label two highlighted as current.
                2 -> {
                    textTwo.setTextColor(Color.parseColor("#000000"))
                    circleOne.setImageResource(R.drawable.vpuklo)
                    circleTwo.setImageResource(R.drawable.vpuklo)
                    textOne.visibility = View.GONE
                    checkOne.visibility = View.VISIBLE
                }
                3 -> {
                    textThree.setTextColor(Color.parseColor("#000000"))
                    circleOne.setImageResource(R.drawable.vpuklo)
                    circleTwo.setImageResource(R.drawable.vpuklo)
                    circleThree.setImageResource(R.drawable.vpuklo)
                    textOne.visibility = View.GONE
                    checkOne.visibility = View.VISIBLE
                    textTwo.visibility = View.GONE
                    checkTwo.visibility = View.VISIBLE
                }
                4 -> {
                    textFour.setTextColor(Color.parseColor("#000000"))
                    circleOne.setImageResource(R.drawable.vpuklo)
                    circleTwo.setImageResource(R.drawable.vpuklo)
                    circleThree.setImageResource(R.drawable.vpuklo)
                    circleFour.setImageResource(R.drawable.vpuklo)
                    textOne.visibility = View.GONE
                    checkOne.visibility = View.VISIBLE
                    textTwo.visibility = View.GONE
                    checkTwo.visibility = View.VISIBLE
                    textThree.visibility = View.GONE
                    checkThree.visibility = View.VISIBLE
                }
                // The last stage has no fifth check mark, so its label stays visible and is only
                // highlighted, while all four earlier labels give way to checks.
                5 -> {
                    textFifth.setTextColor(Color.parseColor("#000000"))
                    circleOne.setImageResource(R.drawable.vpuklo)
                    circleTwo.setImageResource(R.drawable.vpuklo)
                    circleThree.setImageResource(R.drawable.vpuklo)
                    circleFour.setImageResource(R.drawable.vpuklo)
                    circleFive.setImageResource(R.drawable.vpuklo)
                    textOne.visibility = View.GONE
                    checkOne.visibility = View.VISIBLE
                    textTwo.visibility = View.GONE
                    checkTwo.visibility = View.VISIBLE
                    textThree.visibility = View.GONE
                    checkThree.visibility = View.VISIBLE
                    textFour.visibility = View.GONE
                    checkFour.visibility = View.VISIBLE
                }
            }
        }
        // Returns the typed array to the shared pool; reading it after this point would be
        // invalid.
        themedAttributes.recycle()
    }
}
