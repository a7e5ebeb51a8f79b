package com.evvitec.wrongbook.viewModel;

import com.evvitec.foundation.base.BaseViewModel;

/**
 * Des: 错题首页VM
 */

public final class WrongBookIndexViewModel extends BaseViewModel {

}
