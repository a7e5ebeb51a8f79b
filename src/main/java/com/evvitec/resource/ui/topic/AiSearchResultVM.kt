package com.evvitec.resource.ui.topic

import com.evvitec.foundation.base.BaseViewModel

/**
 * The photo-search result page's view model: the answer is a web page, so the page asks nothing
 * of its own; only the loading state of the base is used.
 */
class AiSearchResultVM : BaseViewModel()
