// Stand-in for WiEngine's CallFunc (the native engine cannot be had here): calls a public no-arg method by name.
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends InstantAction {
	private final Object receiver;
	private final String methodName;

	protected CallFunc(Object receiver, String methodName) {
		this.receiver = receiver;
		this.methodName = methodName;
	}

	public static CallFunc make(Object target, String methodName) {
		return new CallFunc(target, methodName);
	}

	@Override
	public CallFunc autoRelease() {
		return this;
	}

	@Override
	public CallFunc copy() {
		return new CallFunc(receiver, methodName);
	}

	@Override
	protected void perform() {
		new TargetSelector(receiver, methodName + "()", null).invoke();
	}
}
