package com.evvitec.resource.viewModel;

/**
 * @Description 视频版本详情ViewModel
 */
public final class ResourceVideoViewModel extends ResourceBaseResourceViewModel {}
