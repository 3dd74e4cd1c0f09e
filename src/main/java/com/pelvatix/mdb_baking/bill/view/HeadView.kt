/*
 * Compound view with an optional icon, a header text and a value that is either read-only text or
 * editable input, chosen by the valueType attribute. The init block inflates the layout, reads the
 * attributes, shows one of the two value widgets, then pushes the icon, header and initial value
 * into them. In edit mode a text watcher keeps mTextValue in step with typing, so the value getter
 * returns what was typed.
 */
package com.pelvatix.mdb_baking.bill.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.pelvatix.mdb_baking.R
import com.pelvatix.mdb_baking.util.ITextWatcher

class HeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mTextHead: String = ""
    private var mTextValue: String = ""
    /**
     * 0 selects the read-only TextView and any other value selects the EditText; only init toggles
     * visibility and attaches the watcher, so the mode is fixed after construction.
     */
    private var mValueType:Int= 0
    @DrawableRes
    private var mImgHead:Int = 0

    var value: String
        get() {
            return mTextValue
        }
        set(value) {
            mTextValue = value
            if (isTextValue()) findViewById<TextView>(R.id.txt_value).setText(mTextValue)
            else findViewById<EditText>(R.id.edt_value).setText(mTextValue)
        }

    init {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.baking_view_head, null))
        // Attributes must be read before the visibility branch below, which depends on mValueType;
        // recycle releases the TypedArray once it has been read.
        getContext().obtainStyledAttributes(attrs, R.styleable.HeadView).apply {
            this@HeadView.mTextValue=getString(R.styleable.HeadView_textValue)?:""
            this@HeadView.mTextHead=  getString(R.styleable.HeadView_textHead)?:""
            this@HeadView.mValueType=  getInt(R.styleable.HeadView_valueType, 0)
            this@HeadView.mImgHead=  getResourceId(R.styleable.HeadView_srcHead, 0)
            recycle()
        }
        if (isTextValue()) {
            findViewById<TextView>(R.id.txt_value).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_value).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.txt_value).visibility = View.GONE
            findViewById<EditText>(R.id.edt_value).visibility = View.VISIBLE
            findViewById<EditText>(R.id.edt_value).addTextChangedListener(object : ITextWatcher {
                override fun afterTextChanged(s: Editable) {
                    mTextValue = s.toString()
                }
            })
        }
        // A zero resource ID means no srcHead was given, so setImageResource is not called.
        if(mImgHead!=0)setSrc(mImgHead)
        setHead(mTextHead)
        // Goes through the setter so the attribute value reaches the visible widget; in edit mode
        // this also fires the watcher, which stores the same string again.
        value = mTextValue
    }

    private fun isTextValue():Boolean{
        return mValueType==0
    }

    fun setHead(head:String){
        this.mTextHead=head
        findViewById<TextView>(R.id.txt_head).text=mTextHead
    }

    fun setSrc(@DrawableRes imageRes:Int){
        this.mImgHead=imageRes
        findViewById<ImageView>(R.id.img_head).setImageResource(mImgHead)
    }
}
