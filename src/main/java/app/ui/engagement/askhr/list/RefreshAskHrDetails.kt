@file:JvmName("RefreshAskHrDetails")

package app.ui.engagement.askhr.list

import app.ui.engagement.askhr.list.HrCommunicationListViewModel as HrListViewModel

/**
 * Suspends until the repository fetch returns, so it must be called from a coroutine.
 */
suspend fun refreshAskHrDetails(viewModel: HrListViewModel) {
    viewModel.repository.fetchAskHrDetails()
}
