package app.groupchat.network;

import c.a.e_2;

import com.dream.magic.groupchat.model.ItemImageResponse;
import com.dream.magic.groupchat.model.ItemUserResponse;
import com.google.gson.JsonObject;

import retrofit2.http.POST;

public interface UserApi {
    /**
     * Se crea el llamado a la API, es necesario especificar el verbo
     * y el endpoint del servicio a llamar
     */
    @POST("users")
    e_2<ItemUserResponse> createUser(@retrofit2.http.Body JsonObject user);

    /**
     * Each method takes user data as a JsonObject. Image requests return ItemImageResponse and the
     * rest return ItemUserResponse.
     */
    @POST("update_user")
    e_2<ItemUserResponse> updateUser(@retrofit2.http.Body JsonObject user);

    @POST("update_info_user")
    e_2<ItemUserResponse> updateUserInfo(@retrofit2.http.Body JsonObject user);

    @POST("image/request_image")
    e_2<ItemImageResponse> requestImage(@retrofit2.http.Body JsonObject user);
}
