package com.evvitec.resource.viewModel;

/**
 * @Description 压缩包版本详情ViewModel
 */
public final class ResourceZipViewModel extends ResourceBaseResourceViewModel {}
