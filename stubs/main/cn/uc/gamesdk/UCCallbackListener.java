package cn.uc.gamesdk;

/** Stand-in for the UC channel SDK: the callback that receives each answer. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
