// Stand-in for WiEngine's CallFunc (the native engine cannot be had here): calls a public no-arg method by name.
package com.wiyun.engine.actions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
		try {
			Method m = receiver.getClass().getMethod(methodName);
			m.invoke(receiver);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("CallFunc " + receiver.getClass().getName() + "." + methodName + "()", e);
		}
	}
}
