/*
 * Shows a paged list of numbers for sale and lets the user buy one. Pull-to-refresh asks
 * "/call/nicetellist" for the first page, and load-more asks for the page after the last item's
 * nicetelid. The one reply callback either replaces the shared niceTels list or appends to it, and
 * the adapter reads that list. A buy request goes to "/call/nicetelbuy" with the bean as the
 * request's tag. The activity's onResult then reads the bean back, records the signed-in user as
 * its owner and redraws the rows.
 */
package com.telvilia.ui.nice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.databinding.ActivityNiceTelListBinding
import com.telvilia.databinding.ViewNiceTelItemBinding
import com.telvilia.simple.SimpleItemAnimator
import com.telvilia.ui.base.BindActivity
import com.common.net.bean.NiceTelBean
import com.common.net.bean.NiceTelBuyBean
import freecall.phone.free.call.wifi.calling.R
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.ListUpdater
import unnamed.OnViewClickListener
import unnamed.UserAccountService

class NiceTelListActivity : BindActivity<ActivityNiceTelListBinding>() {
    /**
     * Backing list for the adapter, which reads it directly. Every change here must be followed by
     * an adapter notify call.
     */
    private val niceTels = ArrayList<NiceTelBean>()
    private val adapter = NiceTelAdapter()

    // nicetelid 0 loads the first page; otherwise the page after that id. loadMore tells which
    // pull (refresh or load-more) the reply finishes.
    private fun loadNiceTels(nicetelid: Int = 0, loadMore: Boolean = false) {
        val body = JSONObject()
        body.put("nicetelid", nicetelid)
        UserAccountService.send(
            this,
            "/call/nicetellist",
            body,
            object : ApiCallback<MutableList<NiceTelBean>> {
                override fun getType(): Type {
                    return TypeToken.getParameterized(List::class.java, NiceTelBean::class.java).type
                }

                override fun getDataKey(): String {
                    return "nicetellist"
                }

                override fun onResult(context: Context, result: ApiResult, list: MutableList<NiceTelBean>?) {
                    dismissLoading()
                    // If the binding is gone, the whole reply is dropped, but the loading
                    // indicator is still dismissed above.
                    val binding = this@NiceTelListActivity.binding
                    if (binding != null) {
                        // A null list means the request failed. Only the pull that started it is
                        // finished, marked as failed, and the server's message is shown.
                        if (list == null) {
                            if (!loadMore) {
                                binding.refresh.finishRefresh(1000, false, false)
                            } else {
                                binding.refresh.finishLoadMore(1000, false, false)
                            }
                            showMessage(result.message)
                            return
                        }
                        val count = list.size
                        // Id 0 also arrives from a load-more on an empty list, because the
                        // listener falls back to 0. In that case the first page replaces the list,
                        // and the load-more, not a refresh, is finished.
                        if (nicetelid == 0) {
                            ListUpdater.replaceAll(adapter, niceTels, list, binding.textNull)

                            if (loadMore) {
                                binding.refresh.finishLoadMore(1000)
                            } else {
                                // The third argument is whether the page came back empty.
                                binding.refresh.finishRefresh(1000, true, count == 0)
                            }

                            // An empty first page ends paging. A non-empty one clears an earlier
                            // no-more-data state so load-more works again.
                            if (count == 0) {
                                binding.refresh.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refresh.resetNoMoreData()
                            }
                        } else {
                            if (count > 0) {
                                // The old count is read before addAll, so the insert range starts
                                // at the old end. With 20 rows and 10 new ones, the call is
                                // notifyItemRangeInserted(20, 10).
                                val position = adapter.itemCount
                                niceTels.addAll(list)
                                adapter.notifyItemRangeInserted(position, count)

                                binding.refresh.finishLoadMore(1000)
                            } else {
                                binding.refresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
            },
        )
    }

    override fun inflateBinding(
        inf: LayoutInflater,
        group: ViewGroup?,
        z: Boolean,
    ): ActivityNiceTelListBinding {
        return ActivityNiceTelListBinding.inflate(inf, group, z)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = this.binding
        if (binding != null) {
            binding.recycler.layoutManager = LinearLayoutManager(this)
            binding.recycler.itemAnimator = SimpleItemAnimator()
            binding.recycler.setHasFixedSize(true)
            binding.recycler.adapter = adapter

            binding.refresh.setOnRefreshListener {
                loadNiceTels()
            }

            binding.refresh.setOnLoadMoreListener {
                val size = niceTels.size
                // The last row's nicetelid is the paging cursor. With no rows it is 0, which
                // reloads the first page.
                val nicetelid = if (size > 0) niceTels[size - 1].nicetelid else 0
                loadNiceTels(nicetelid, true)
            }

            // The activity itself is the listener. onUnDoubleClick below matches this view's id.
            binding.textSet.setOnClickListener(this)
            binding.textSet.setText(R.string.title_my_nice)
        }
        // The loading indicator is cleared in the reply callback, whether the load succeeds or
        // fails.
        showLoading()

        loadNiceTels()
    }

    override fun onUnDoubleClick(v: View) {
        if (v.id == R.id.text_set) {
            startActivity(Intent(this, NiceTelMineActivity::class.java))
        }
    }

    fun buyNiceTel(nicetelBean: NiceTelBean) {
        val bean = NiceTelBuyBean(baseData)
        bean.nicetelid = nicetelBean.nicetelid

        showLoading()

        // The bean passed as the tag and the activity passed as the callback are what let onResult
        // below find which bean was bought.
        UserAccountService.send(this, "/call/nicetelbuy", bean, nicetelBean, this)


    }

    override fun onResult(context: Context, result: ApiResult) {
        dismissLoading()

        // The cast depends on buyNiceTel sending the NiceTelBean as the tag.
        val bean = result.tag as NiceTelBean
        showMessage(result.message)
        if (result.isSuccess) {
            bean.userid = baseData.userid
            // The bought row's position is not kept, so every row is rebound to show the new
            // owner.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, null)
        }
    }

    private inner class NiceTelAdapter : RecyclerView.Adapter<NiceTelViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NiceTelViewHolder {
            val binding = ViewNiceTelItemBinding.inflate(layoutInflater, parent, false)
            return NiceTelViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return niceTels.size
        }

        override fun onBindViewHolder(holder: NiceTelViewHolder, position: Int) {
            bindItem(holder, position)
        }

        fun bindItem(holder: NiceTelViewHolder, position: Int) {
            val bean = niceTels[position]
            holder.bean = bean

            holder.binding.telText.setText(bean.cli)
            holder.binding.priseText.setText(bean.price.toString())

            // a number that already has an owner shows the owner instead of the buy button
            if (!TextUtils.isEmpty(bean.userid) && bean.userid != "0") {
                holder.binding.buyButton.setVisibility(View.GONE)
                holder.binding.buyText.setVisibility(View.VISIBLE)
                holder.binding.buyText.setText(bean.userid)
            } else {
                holder.binding.buyButton.setVisibility(View.VISIBLE)
                // INVISIBLE, unlike GONE, keeps the owner text's space in the layout.
                holder.binding.buyText.setVisibility(View.INVISIBLE)
            }
        }


    }

    private inner class NiceTelViewHolder(val binding: ViewNiceTelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind, so a click buys whichever bean the recycled holder shows now. It
         * stays null until the first bind.
         */
        var bean: NiceTelBean? = null

        init {
            // The listener is set once per holder, not on each bind, and reads the current bean at
            // click time.
            binding.buyButton.setOnClickListener(object : OnViewClickListener() {
                override fun onViewClick(v: View) {
                    val bean = this@NiceTelViewHolder.bean
                    if (bean == null) {
                        return
                    }

                    buyNiceTel(bean)
                }
            })
        }
    }
}
