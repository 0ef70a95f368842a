/*
 * Refreshes the Ask HR list by having the view model's repository fetch the details.
 */
@file:JvmName("RefreshAskHrDetails")

package app.ui.engagement.askhr.list

suspend fun refreshAskHrDetails(viewModel: HrCommunicationListViewModel) {
    viewModel.repository.fetchAskHrDetails()
}
