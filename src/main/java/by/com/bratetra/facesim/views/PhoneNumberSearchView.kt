/*
 * Combines seven EditText fields into one view for entering a phone number pattern, and reports
 * the contents of all positions to a single callback whenever any field changes. Setup inflates
 * the layout into this FrameLayout and then chains the fields. A text watcher on each field
 * rebuilds and sends a NumberSearchParams snapshot; on fields one to six it also moves focus to
 * the next field. A key listener on fields two to seven steps focus back. The callback is the only
 * mutable state, and it hears only changes made after it is set.
 */
package by.com.bratetra.facesim.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import by.com.bratetra.facesim.R

class PhoneNumberSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the single receiver of snapshots. Setting a new one replaces the old one, and null
     * leaves changes unreported while the watchers keep running.
     */
    private var onChangedListener : ((NumberSearchParams) -> Unit)? = null

    /**
     * Holds the seven positions in field order, num1 for et_num_1 through num7 for et_num_7. A
     * null entry means that field was blank, so the partial pattern 3, blank, 7 arrives as (3,
     * null, 7, null, null, null, null).
     */
    data class NumberSearchParams(
            val num1 : Int? = null,
            val num2 : Int? = null,
            val num3 : Int? = null,
            val num4 : Int? = null,
            val num5 : Int? = null,
            val num6 : Int? = null,
            val num7 : Int? = null
    )

    /**
     * No snapshot is sent on registration, so a caller that wants the current state gets it only
     * with the next edit.
     */
    fun setOnChangeListener(listener: ((NumberSearchParams) -> Unit)?) {
        onChangedListener = listener
    }

    init {
        init()
    }

    // Each digit field moves focus forward once filled, and back on delete when already empty.
    private fun init() {
        // Passing this view as the root attaches the layout to it and returns this FrameLayout
        // itself, so rootView is the same object that all later lookups search from.
        val rootView = inflate(context, R.layout.view_phone_number_search, this)

        // Field one has no key listener because there is no earlier field to step back to.
        rootView.findViewById<EditText>(R.id.et_num_1).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Notification comes before the focus move, so the snapshot already includes the
                // character just typed. Deletions also notify, because this runs for every change,
                // including one that leaves the field empty.
                notifyOnChangedListener(rootView)
                // Only a non-blank result advances focus, so deleting the digit keeps the cursor
                // in this field.
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_2).requestFocus()
                }
            }
        })

        // Checking ACTION_DOWN limits the jump to one per press, since the key also produces an
        // ACTION_UP event. The blank test leaves a delete in a field that still has text to the
        // EditText, which removes the character as usual.
        rootView.findViewById<EditText>(R.id.et_num_2).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                && rootView.findViewById<EditText>(R.id.et_num_2).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_1).requestFocus()
                // Returning true consumes the delete, so the previous field gains focus without
                // also losing its digit on the same press.
                return@setOnKeyListener true
            }

            // Every other key, and a delete in a non-empty field, falls through to normal EditText
            // handling.
            return@setOnKeyListener false
        }
        
        rootView.findViewById<EditText>(R.id.et_num_2).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_3).requestFocus()
                }
            }
        })

        rootView.findViewById<EditText>(R.id.et_num_3).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                    && rootView.findViewById<EditText>(R.id.et_num_3).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_2).requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
        
        rootView.findViewById<EditText>(R.id.et_num_3).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_4).requestFocus()
                }
            }
        })

        rootView.findViewById<EditText>(R.id.et_num_4).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                    && rootView.findViewById<EditText>(R.id.et_num_4).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_3).requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        rootView.findViewById<EditText>(R.id.et_num_4).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_5).requestFocus()
                }
            }
        })

        rootView.findViewById<EditText>(R.id.et_num_5).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                    && rootView.findViewById<EditText>(R.id.et_num_5).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_4).requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        rootView.findViewById<EditText>(R.id.et_num_5).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_6).requestFocus()
                }
            }
        })

        rootView.findViewById<EditText>(R.id.et_num_6).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                    && rootView.findViewById<EditText>(R.id.et_num_6).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_5).requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        rootView.findViewById<EditText>(R.id.et_num_6).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
                if(s.isNullOrBlank().not()){
                    rootView.findViewById<EditText>(R.id.et_num_7).requestFocus()
                }
            }
        })

        rootView.findViewById<EditText>(R.id.et_num_7).setOnKeyListener { _, _, keyEvent ->
            if((keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DEL)
                    && rootView.findViewById<EditText>(R.id.et_num_7).text.isNullOrBlank()){
                rootView.findViewById<EditText>(R.id.et_num_6).requestFocus()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        // The last field only reports changes; with no field after it, focus stays here once it is
        // filled.
        rootView.findViewById<EditText>(R.id.et_num_7).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                notifyOnChangedListener(rootView)
            }
        })
    }

    /**
     * Rebuilds the whole snapshot on each call instead of updating only the changed position, so
     * the result does not depend on which watcher triggered it. The view argument is the inflated
     * root, which is this view.
     */
    private fun notifyOnChangedListener(view : View){
        // Each position becomes null when its text is empty or whitespace only, and otherwise its
        // whole text parsed as a decimal Int. A field holding 5 yields 5, and a cleared field
        // yields null.
        val params = NumberSearchParams(
                        if(view.findViewById<EditText>(R.id.et_num_1)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_1).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_2)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_2).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_3)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_3).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_4)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_4).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_5)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_5).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_6)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_6).text.toString().toInt(),
                        if(view.findViewById<EditText>(R.id.et_num_7)?.text.isNullOrBlank()) null else view.findViewById<EditText>(R.id.et_num_7).text.toString().toInt()
                )
        // The snapshot is built even when no callback is registered; the ?. call then drops it.
        onChangedListener?.invoke(params)
    }
}
