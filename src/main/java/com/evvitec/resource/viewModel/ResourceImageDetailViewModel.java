package com.evvitec.resource.viewModel;

/**
 * @Description 图片详情ViewModel
 */
public final class ResourceImageDetailViewModel extends ResourceBaseResourceViewModel {}
