/*
 * Binds the language list to rows that show each name with an icon, choosing the ticked icon for
 * the row whose code equals the stored language. Each row click goes to the SetOnClick callback
 * with the row's position and icon. The adapter never changes the selection itself, so the
 * callback must store the new code and refresh the list for the tick to move.
 */
package com.sms.messges.textmessages.Language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sms.messges.textmessages.Ads.utils.Pack5AdsPreferenceClass
import com.sms.messges.textmessages.R
import android.view.View

class LanguageAdapter(

    private val context: Context,
    private val list: List<Data>,
    private val setOnClick: SetOnClick

):RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {

    interface SetOnClick {
        fun onClickItem(position: Int, icon: ImageView)
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dataText: TextView
        val icon: ImageView
        private val main: RelativeLayout

        init {
            dataText = itemView.findViewById(R.id.dataText)
            icon = itemView.findViewById(R.id.icon)
            main = itemView.findViewById(R.id.main)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_data2, parent, false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.dataText.setText(list.get(position).text)
        // Codes are compared whole: with "fr" stored, only the French row gets ic_selcted, and a
        // stored "pt-rBR" ticks the Brazilian Portuguese row but not plain "pt".
        holder.icon.setImageResource(
            if ((list.get(position).code == Pack5AdsPreferenceClass.getLanguage())) R.drawable.ic_selcted else R.drawable.ic_unselected)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setOnClick.onClickItem(position, holder.icon)
            }

        })
    }
}
