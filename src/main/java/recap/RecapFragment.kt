package recap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import M8.OrdersViewModel
import app.export.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.velvetec.android.R
import org.velvetec.android.data.AppDatabase
import org.velvetec.android.ui.subscription.orders.OrderListAdapter

/**
 * The recap tab of the subscriptions screen: whether the user is a club member, the orders the
 * server holds for the user (with a button to sync the store purchases), and the club's products.
 */
class RecapFragment : Fragment() {

    /** The activity's orders model, the one MainActivity refreshes. */
    private val ordersViewModel: OrdersViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recap, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusText = view.requireViewById<TextView>(R.id.recap_status)
        val emptyText = view.requireViewById<TextView>(R.id.recap_no_orders)
        val productsLayout = view.requireViewById<LinearLayout>(R.id.recap_products)
        val adapter = OrderListAdapter(requireContext())
        view.requireViewById<RecyclerView>(R.id.recap_orders).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.requireViewById<Button>(R.id.recap_sync).setOnClickListener { ordersViewModel.syncPurchases(true) }

        ordersViewModel.orders.observe(viewLifecycleOwner) { orders ->
            adapter.setData(orders ?: emptyList())
            emptyText.visibility = if (orders.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The club flag follows the orders, so it is read again with each new list.
            statusText.setText(if (AppPreferences.isClub(requireContext())) R.string.recap_club_member else R.string.recap_not_club)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val products = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(requireContext().applicationContext).productDao.allProducts
            }
            productsLayout.removeAllViews()
            for (product in products.orEmpty()) {
                productsLayout.addView(TextView(requireContext()).apply {
                    text = getString(R.string.recap_product_line, product.title, product.price, product.duration)
                    setPadding(0, 8, 0, 8)
                })
            }
        }
    }
}
