package com.jallero.aghanielcartoon.network.model;

import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

/**
 * The result of one API call: the body of a successful response, or an error message.
 */
public class ApiResult<T> {

    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;

    private ApiResult(@Nullable T body, @Nullable String errorMessage) {
        this.body = body;
        this.errorMessage = errorMessage;
    }

    public static <T> ApiResult<T> create(Throwable error) {
        String message = error.getMessage();
        return new ApiResult<>(null, message != null ? message : error.toString());
    }

    /**
     * A response outside 2xx becomes an error, with the error body as message when there is one.
     */
    public static <T> ApiResult<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            return new ApiResult<>(response.body(), null);
        }
        String message = null;
        if (response.errorBody() != null) {
            try {
                message = response.errorBody().string();
            } catch (IOException ignored) {
            }
        }
        if (message == null || message.isEmpty()) {
            message = response.message();
        }
        return new ApiResult<>(null, message);
    }

    public boolean isSuccessful() {
        return errorMessage == null;
    }
}
