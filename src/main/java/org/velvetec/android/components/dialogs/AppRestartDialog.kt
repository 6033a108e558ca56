/*
 * Shows a restart notice that the user cannot dismiss, then restarts the app. onCreate fills the
 * shared detail layout and posts a delayed call to restartApp. restartApp schedules MainActivity
 * to launch again through an AlarmManager alarm and then ends the process.
 */
package org.velvetec.android.components.dialogs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import app.databinding.DetailScrollBinding
import app.di.components.GlideApp
import app.extensions.setVisibilityDirect
import app.extensions.showShortToast
import org.velvetec.android.R
import org.velvetec.android.ui.activities.MainActivity

class AppRestartDialog(context: Context) : BaseDialog<BaseDialog.DismissListener>(context, null) {

    companion object Factory {

        fun create(context: Context): AppRestartDialog {
            return AppRestartDialog(context)
        }

        fun show(context: Context) {
            create(context).show()
        }

        /**
         * The order is required here. The alarm must be set before System.exit, because exit ends
         * the process and nothing after it runs.
         */
        private fun restartApp(dialog: AppRestartDialog) {
            (dialog.context).showShortToast(R.string.snack_app_will_restart)

            val srcIntent = Intent(dialog.context, MainActivity::class.java)
            // CLEAR_TOP together with NEW_TASK makes the relaunched MainActivity start from the
            // alarm in a task with itself on top.
            srcIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code
            // and intent, so only the latest restart stays scheduled.
            val destIntent = PendingIntent.getActivity(
                dialog.context, 123456, srcIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val mgr: AlarmManager =
                dialog.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // An RTC alarm fires by wall-clock time. Setting it 100 ms ahead gives the process
            // time to exit before the launch.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, destIntent)
            // verilen süre sonra tekrar çalışacak
            System.exit(0) // uygulamayı kapat
        }
    }

    private lateinit var binding: DetailScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DetailScrollBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The dialog is not cancelable, so the user cannot close it before the restart runs.
        setCancelable(false)
        binding.infoTextView.setText(R.string.snack_app_restart_message)
        binding.titleTextView.setText(R.string.snack_app_restart_title)
        binding.continueButton.setVisibilityDirect()
        binding.cancelButton.setVisibilityDirect()
        binding.notAskAnymoreButton.setVisibilityDirect()
        GlideApp.with(context).load(R.drawable.bug_img).into(binding.headerImageView)

        // The Handler is built on the looper of the thread running onCreate. The 2000 ms delay
        // keeps the message and toast visible before the process exits.
        Handler().postDelayed({
            restartApp(this)
        }, 2000)
    }
}
