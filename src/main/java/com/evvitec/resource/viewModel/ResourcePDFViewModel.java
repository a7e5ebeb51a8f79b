package com.evvitec.resource.viewModel;

/**
 * @Description PDF版本详情ViewModel
 */
public final class ResourcePDFViewModel extends ResourceBaseResourceViewModel {}
