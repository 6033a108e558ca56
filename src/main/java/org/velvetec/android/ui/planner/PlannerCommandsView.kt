/*
 * A button bar for the route planner that inflates its own layout, passes taps on its add, delete,
 * save-route and auto buttons to callbacks, and sets button labels and visibility from the
 * planner's state. The add button has two jobs: in ADD_POINT config it calls the add callback, and
 * in UPDATE_POINT it calls the save-point callback. Callers pick the config through update. The
 * autoMode setter recolours the auto icon, but the view never toggles it on a tap.
 */
package org.velvetec.android.ui.planner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.velvetec.android.R
import org.velvetec.android.data.entities.HikePoint
import org.velvetec.android.databinding.ViewPlannerCommandsBinding

class PlannerCommandsView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Passing true attaches the inflated children directly to this ConstraintLayout.
    private val binding = ViewPlannerCommandsBinding.inflate(LayoutInflater.from(context), this, true)
    private var onAddPointClick: (() -> Unit)? = null
    private var onAutoClick: (() -> Unit)? = null
    private var onDelPointClick: (() -> Unit)? = null
    private var onSavePointClick: (() -> Unit)? = null
    private var onSaveRouteClick: (() -> Unit)? = null

    // Only update can change this, and it starts as ADD_POINT.
    var config: Config = Config.ADD_POINT
        get() {
            return field
        }
        private set(value) {
            field = value
        }

    // true tints the auto icon green and false tints it red; callers must set it themselves after
    // a tap.
    var autoMode = false
        set(value) {
            field = value
            binding.autoButton.setIconTint(
                ColorStateList.valueOf(
                    if (value) Color.GREEN else Color.RED
                )
            )
        }

    val plannerInfoView: PlannerInfoView
        get() = binding.plannerInfoView


    enum class Config {
        ADD_POINT,
        UPDATE_POINT
    }

    init {
        // config is read at tap time, so the callback follows the most recent update call.
        binding.addButton.setOnClickListener {
            if (config == Config.ADD_POINT)
                onAddPointClick?.invoke()
            else
                onSavePointClick?.invoke()
        }
        binding.delButton.setOnClickListener {
            onDelPointClick?.invoke()
        }
        binding.saveButton.setOnClickListener {
            onSaveRouteClick?.invoke()
        }
        binding.autoButton.setOnClickListener {
            onAutoClick?.invoke()
        }
        // Assigning through the setter makes the icon start out red.
        autoMode = false
    }

    // Each call replaces all five callbacks, so any one left out becomes null and its button then
    // does nothing.
    fun setListener(
        onAddPointClick: (() -> Unit)? = null,
        onAutoClick: (() -> Unit)? = null,
        onSavePointClick: (() -> Unit)? = null,
        onDelPointClick: (() -> Unit)? = null,
        onSaveRouteClick: (() -> Unit)? = null
    ) {
        this.onAddPointClick = onAddPointClick
        this.onAutoClick = onAutoClick
        this.onSavePointClick = onSavePointClick
        this.onDelPointClick = onDelPointClick
        this.onSaveRouteClick = onSaveRouteClick
    }

    // A null config keeps the current one, and points is only checked for emptiness.
    fun update(config: Config? = null, points: List<HikePoint>) {
        if (config != null) this.config = config

        if (points.isEmpty()) {
            // INVISIBLE hides these buttons but keeps their space in the layout.
            binding.delButton.visibility = View.INVISIBLE
            binding.saveButton.visibility = View.INVISIBLE
        } else {
            binding.delButton.visibility = View.VISIBLE
            binding.saveButton.visibility = View.VISIBLE
        }

        when (this.config) {
            Config.ADD_POINT -> {
                binding.addButton.visibility = View.VISIBLE
                binding.addButton.setText(R.string.planner_add_point)
                binding.addButton.setIconResource(R.drawable.ic_planner_add_point)
                if (!points.isEmpty()) {
                    binding.delButton.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                }
            }
            Config.UPDATE_POINT -> {
                binding.addButton.visibility = View.VISIBLE
                binding.addButton.setText(R.string.planner_edit_point)
                binding.addButton.setIconResource(R.drawable.ic_planner_save)
                // In UPDATE_POINT this overrides the empty-list case: with no points, delete still
                // shows and save-route is GONE.
                binding.delButton.visibility = View.VISIBLE
                binding.saveButton.visibility = View.GONE
            }
        }
    }
}
