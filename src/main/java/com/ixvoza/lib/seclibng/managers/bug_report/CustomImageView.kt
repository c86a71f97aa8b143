/*
 * Lets the user draw green freehand strokes over a bitmap and undo them. setNewImage must run
 * before the view draws, as it creates what onDraw uses. Touches build each stroke as a DrawAction
 * of segments; every redraw copies the original back into the shown bitmap and replays all
 * strokes.
 */
package com.ixvoza.lib.seclibng.managers.bug_report

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class CustomImageView : AppCompatImageView, View.OnTouchListener {
    private lateinit var paint: Paint
    private lateinit var orignalBitmap: Bitmap
    private lateinit var canvas: Canvas
    private val drawActions: MutableList<DrawAction> = ArrayList<DrawAction>()
    private var currentDrawActions: DrawAction? = null
    private lateinit var EditImagematrix: Matrix
    var downx = 0f
    var downy = 0f
    var upx = 0f
    var upy = 0f
    private var onImageUpdates: OnImageUpdates? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener(this)
    }

    constructor(context: Context) : super(context) {
        setOnTouchListener(this)
    }

    fun setNewImage(alteredBitmap: Bitmap, bmp: Bitmap) {
        orignalBitmap = bmp
        canvas = Canvas(alteredBitmap)

        paint = Paint()
        paint.color = Color.GREEN
        paint.strokeWidth = 18f
        EditImagematrix = Matrix()
        canvas.drawBitmap(bmp, EditImagematrix, paint)
        setImageBitmap(alteredBitmap)
    }

    private fun reset() {
        // Works only while the drawable is the bitmap set in setNewImage; drawing the original
        // over it erases all earlier strokes.
        val bitmap = (drawable as BitmapDrawable).bitmap
        canvas = Canvas(bitmap)
        canvas.drawBitmap(orignalBitmap, EditImagematrix, paint)
    }

    override fun onDraw(canvas: Canvas) {
        reset()
        // The listener hears on every redraw whether any stroke remains, including after undo
        // empties the list.
        onImageUpdates?.isImageHasChanges(drawActions.size > 0)
        for (drawAction in drawActions) {
            for ((downx, downy, upx, upy) in drawAction.points) {
                // Lines go into the shown bitmap through the field canvas, not onto the canvas
                // passed in.
                this.canvas.drawLine(downx, downy, upx, upy, paint)
            }
        }
        // The bitmap is drawn to the screen only after the strokes are replayed into it.
        super.onDraw(canvas)
    }

    fun undo() {
        if (drawActions.size > 0) {
            drawActions.removeAt(drawActions.size - 1)
            invalidate()
        }
    }

    fun setOnImageUpdates(onImageUpdates: OnImageUpdates) {
        this.onImageUpdates = onImageUpdates
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val action = event.action

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A press starts a new, empty stroke and remembers where it began.
                downx = getPointerCoords(event)[0]
                downy = getPointerCoords(event)[1]
                currentDrawActions = DrawAction(ArrayList())
                drawActions.add(currentDrawActions!!)
            }
            MotionEvent.ACTION_UP -> {
                upx = getPointerCoords(event)[0]
                upy = getPointerCoords(event)[1]

                // The last segment runs from the previous point to where the finger lifted.
                currentDrawActions?.points?.add(Point(downx, downy, upx, upy))
                currentDrawActions = null

                invalidate()

            }
            MotionEvent.ACTION_MOVE -> {
                upx = getPointerCoords(event)[0]
                upy = getPointerCoords(event)[1]
                // Each move adds a segment from the previous point, then makes the new point the
                // start of the next one.
                currentDrawActions?.points?.add(Point(downx, downy, upx, upy))
                invalidate()
                downx = upx
                downy = upy
            }
            // A cancelled stroke stops growing but stays in the list and is still drawn.
            MotionEvent.ACTION_CANCEL -> currentDrawActions = null
            else -> {
            }
        }

        return true
    }


    //calculate correct touch position
    private fun getPointerCoords(e: MotionEvent): FloatArray {
        val index = e.actionIndex
        val coords = floatArrayOf(e.getX(index), e.getY(index))
        val matrix = Matrix()
        // Inverting the image matrix turns view coordinates into bitmap pixels: with the image
        // shown at twice its size and no scroll, a touch at (100, 50) maps to (50, 25).
        imageMatrix.invert(matrix)
        matrix.postTranslate(scrollX.toFloat(), scrollY.toFloat())
        matrix.mapPoints(coords)
        return coords
    }
}
