package app.groupchat.network;

import com.dream.magic.groupchat.model.ItemImageResponse;
import com.dream.magic.groupchat.model.ItemUserResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface UserApi {
    /**
     * Se crea el llamado a la API, es necesario especificar el verbo
     * y el endpoint del servicio a llamar
     */
    @POST("users")
    Observable<ItemUserResponse> createUser(@retrofit2.http.Body JsonObject user);

    /**
     * Each method takes user data as a JsonObject. Image requests return ItemImageResponse and the
     * rest return ItemUserResponse.
     */
    @POST("update_user")
    Observable<ItemUserResponse> updateUser(@retrofit2.http.Body JsonObject user);

    @POST("update_info_user")
    Observable<ItemUserResponse> updateUserInfo(@retrofit2.http.Body JsonObject user);

    @POST("image/request_image")
    Observable<ItemImageResponse> requestImage(@retrofit2.http.Body JsonObject user);
}
