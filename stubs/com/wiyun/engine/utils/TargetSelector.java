// Stand-in for WiEngine's TargetSelector (the native engine cannot be had here): a method of an object, called by reflection.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String name;
	private final Class<?>[] types;
	private final Object[] args;
	private Method method;

	// signature: "name(float, float)"; the target's public method with those float parameters.
	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		int open = signature.indexOf('(');
		name = (open < 0 ? signature : signature.substring(0, open)).trim();
		String params = open < 0 ? "" : signature.substring(open + 1, signature.lastIndexOf(')'));
		String[] parts = params.trim().isEmpty() ? new String[0] : params.split(",");
		types = new Class<?>[parts.length];
		for (int i = 0; i < parts.length; i++)
			types[i] = typeOf(parts[i].trim());
		this.args = args == null ? new Object[0] : args;
	}

	private static Class<?> typeOf(String name) {
		if (name.equals("float"))
			return float.class;
		throw new IllegalArgumentException("unsupported selector parameter type: " + name);
	}

	public void invoke() {
		try {
			if (method == null) {
				method = target.getClass().getMethod(name, types);
				method.setAccessible(true);
			}
			Object[] values = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				values[i] = convert(i < args.length ? args[i] : null);
			method.invoke(target, values);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot call " + name + " on " + target.getClass().getName(), e);
		}
	}

	private static Object convert(Object value) {
		return value instanceof Number ? ((Number) value).floatValue() : 0f;
	}
}
