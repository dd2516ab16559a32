// Stand-in for the Kotlin Android Extensions' synthetic views of activity_view_server: each
// property is a findViewById of the id of that name.
package kotlinx.android.synthetic.main.activity_view_server

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zentetro.smartvpn.proxy.secure.R

/**
 * Looked up on each access, whereas the real synthetics cache the view.
 */
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.loadingTxt: TextView get() = findViewById(R.id.loadingTxt)
val Activity.recyclerView11: RecyclerView get() = findViewById(R.id.recyclerView11)
