/*
 * Lists one tab's communication-training items in a RecyclerView and lets the user search within
 * that tab's category. onCreate copies the tab index from the fragment arguments into
 * IndexViewModel. onActivityCreated turns that index into a category name, queries the repository,
 * and keeps the returned LiveData in shownList, where it feeds the adapter. A submitted search
 * detaches that list and observes a pattern query instead, and tapping a row opens
 * ViewCommunicationActivity with the item id and a shared-element animation. viewModelFactory must
 * be injected in onAttach before pageViewModel is first read.
 */
package app.cysadex.training.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrivex.samaya.utils.inject
import app.helpers.SpacingDecoration
import app.location.base.ViewModelFactory
import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity
import `in`.velrivex.samaya.R
import java.util.Locale
import javax.inject.Inject

class CommunicationTrainingFragment : Fragment() {

    /**
     * Filled by inject() in onAttach(Context); pageViewModel cannot be built before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var listAdapter: CommunicationListAdapter
    /**
     * Lazy, so the ViewModel is created on first use in onCreate, after injection has run.
     */
    val pageViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(IndexViewModel::class.java)
    }
    /**
     * Set in onAttach(Activity), which the framework's onAttach(Context) reaches through its super
     * call.
     */
    lateinit var activityInstance: Activity
    /** The list on show: the tab's category, or the last search; only it feeds the adapter. */
    var shownList: LiveData<*>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.ct_recyclerView)

        // Each click passes the row's item and its view; the title and description views are
        // paired with transition names so the detail screen can animate them in.
        listAdapter = CommunicationListAdapter { comTraining, view ->
            val intent = Intent(activityInstance, ViewCommunicationActivity::class.java)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            val descriptionView = view.findViewById<TextView>(R.id.tv_description)
            val titlePair = androidx.core.util.Pair.create(titleView as View, "title_transition")
            val descriptionPair = androidx.core.util.Pair.create(descriptionView as View, "message_transition")
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity as Activity, titlePair, descriptionPair)
            intent.putExtra("id", comTraining.id)
            activityInstance.startActivity(intent, options.toBundle())
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(SpacingDecoration(30))
        recyclerView.adapter = listAdapter
        // TAB_TITLES maps the tab index to a string resource, and the name is uppercased in the
        // default locale before the query.
        val category = getString(CommunicationTabsAdapter.TAB_TITLES[pageViewModel.getIndex()])
        // Kept in shownList so that a later search can remove this observer.
        pageViewModel.repository.getTrainingDetailsByCategory(category.uppercase(Locale.getDefault())).also { shownList = it }.observe(viewLifecycleOwner, Observer {
            listAdapter.submitList(it)
        })
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activityInstance = activity
    }

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the index is 1, but a bundle lacking the key gives 0, the Bundle
        // default.
        var sectionNumber = arguments?.getInt("section_number") ?: 1
        sectionNumber.let {
            pageViewModel.sectionIndex.value = it
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_comtrain_menu, menu)
        val searchView: SearchView = menu.findItem(R.id.search_ct).actionView as SearchView
        searchView.queryHint = "Search..."
        val queryTextListener = object : SearchView.OnQueryTextListener {
            // Typing alone does nothing; only a submitted query filters the list.
            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                val category = getString(CommunicationTabsAdapter.TAB_TITLES[pageViewModel.getIndex()])
                // The % on both sides form a substring pattern, for example "safety" becomes
                // "%safety%".
                // The search takes the place of the list shown before.
                shownList?.removeObservers(viewLifecycleOwner)
                // If the repository returns null, no observer is attached and shownList still
                // points at the old, now unobserved list.
                pageViewModel.repository.getTrainingDetailsByCategoryAndType("%$query%", category.uppercase(Locale.getDefault()))?.also { shownList = it }?.observe(viewLifecycleOwner, CommunicationListObserver(this@CommunicationTrainingFragment))
                return true
            }
        }
        searchView.setOnQueryTextListener(queryTextListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_com_or_training, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Requesting the menu here makes onCreateOptionsMenu run, which wires up the search box.
        setHasOptionsMenu(true)
    }
}
