/*
 * Declares the local module service as an ARouter provider, so ARouter can hand it out.
 */
package com.air.stepaward.base.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleLocalService extends IProvider {
}
