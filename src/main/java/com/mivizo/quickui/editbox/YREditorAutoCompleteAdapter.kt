/*
 * Keeps two lists: allItems, the full data that the filter searches, and shownItems, what the
 * dropdown shows. The filter runs matches against allItems on a worker thread, and publishResults
 * installs the result on the main thread. The delete button on a row removes its item from both
 * lists at once. Every change to shownItems notifies the adapter and, except in setData, reports
 * the new count to the listener.
 */
package com.mivizo.quickui.editbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.mivizo.quickui.R

/**
 * The suggestions of YRAutoCompleteEditBox: the items that match the typed text by the mode bits
 * (contains, starts with, or a word of it starts with), each row with a delete button. The
 * listener hears "item_content_on_click", "item_delete_on_click" (the item's text) and
 * "item_size_change" (the number of rows shown).
 */
class YREditorAutoCompleteAdapter(private val context: Context, data: List<String>) : BaseAdapter(), Filterable
{
    companion object
    {
        const val MODE_CONTAINS = 1
        const val MODE_STARTSWITH = 2
        const val MODE_SPLIT = 4
    }

    // Volatile because performFiltering reads it off the main thread; the list is only ever
    // replaced, never edited in place.
    @Volatile
    private var allItems = data.toMutableList()
    private var shownItems = data.toList()
    // Bit flags that can be combined with or; MODE_CONTAINS or MODE_SPLIT accepts an item that
    // passes either test.
    private var mode = MODE_STARTSWITH
    private var supportPreview = false
    private var listener: ((Map<String, Any>) -> Unit)? = null

    fun setDefaultMode(mode: Int)
    {
        this.mode = mode
    }

    /** Whether an empty text shows every item. */
    fun setSupportPreview(supportPreview: Boolean)
    {
        this.supportPreview = supportPreview
    }

    fun setData(data: List<String>)
    {
        allItems = data.toMutableList()
        shownItems = data.toList()
        notifyDataSetChanged()
    }

    fun setListener(listener: ((Map<String, Any>) -> Unit)?)
    {
        this.listener = listener
    }

    override fun getCount(): Int = shownItems.size

    override fun getItem(position: Int): String = shownItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        // A recycled convertView gets its text and both click listeners replaced, so they refer to
        // this position's item.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.ui_item_auto_complete, parent, false)
        val item = shownItems[position]
        view.findViewById<TextView>(R.id.ui_auto_complete_text)?.text = item
        view.findViewById<TextView>(R.id.ui_auto_complete_text)?.setOnClickListener {
            // As a tap on the row: the edit box takes the item and closes its list.
            (parent as? AdapterView<*>)?.performItemClick(view, position, getItemId(position))
            listener?.invoke(mapOf("item_content_on_click" to item))
        }
        view.findViewById<ImageView>(R.id.ui_auto_complete_delete)?.setOnClickListener {
            // minus drops only the first equal entry, so if the list holds a string twice, one
            // copy stays.
            allItems = (allItems - item).toMutableList()
            shownItems = shownItems - item
            notifyDataSetChanged()
            listener?.invoke(mapOf("item_delete_on_click" to item))
            listener?.invoke(mapOf("item_size_change" to shownItems.size))
        }
        return view
    }

    // performFiltering has already lowercased text, so only the item is lowercased here.
    // MODE_SPLIT splits on runs of characters that are neither letters nor digits: with text "ba",
    // "foo-bar" matches through its word "bar".
    private fun matches(item: String, text: String): Boolean
    {
        val value = item.lowercase()
        return (mode and MODE_CONTAINS != 0 && value.contains(text)) ||
            (mode and MODE_STARTSWITH != 0 && value.startsWith(text)) ||
            (mode and MODE_SPLIT != 0 && value.split(Regex("[^\\p{L}\\p{N}]+")).any { it.startsWith(text) })
    }

    override fun getFilter(): Filter = object : Filter()
    {
        override fun performFiltering(constraint: CharSequence?): FilterResults
        {
            val text = constraint?.toString()?.lowercase().orEmpty()
            val found = if (text.isEmpty())
            {
                // With no text, supportPreview chooses between the whole list and an empty
                // dropdown.
                if (supportPreview) allItems.toList() else emptyList()
            }
            else
            {
                allItems.filter { matches(it, text) }
            }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?)
        {
            // Keeps only items still in allItems, so a row deleted while filtering ran does not
            // come back.
            shownItems = (results?.values as? List<String> ?: emptyList()).filter { it in allItems }
            notifyDataSetChanged()
            listener?.invoke(mapOf("item_size_change" to shownItems.size))
        }
    }
}
