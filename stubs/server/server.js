// Stand-in for the group-chat app's server, which cannot be had: the REST API under /groupchat/ that
// the app calls through Retrofit, the avatar images, and the Socket.IO chat rooms, on one port
// (env PORT, default 1101) bound to 127.0.0.1. Users, rooms and messages live in memory only.
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const PORT = Number(process.env.PORT || 1101);
const IMAGES = path.join(__dirname, 'images');
const PAGE_SIZE = 20;      // messages per page of get_data_message
const ROOM_CAPACITY = 50;  // find_group fills a room of the category up to this many members

const users = new Map();   // _id -> user
const rooms = [];          // in creation order
const messages = [];       // in sending order, oldest first
const imageIds = new Map(); // file name -> {_id, created_at}, so an image keeps its id

// A 24-hex-char id like a Mongo ObjectId: seconds, 5 random bytes, a counter.
const processBytes = crypto.randomBytes(5).toString('hex');
let counter = crypto.randomBytes(3).readUIntBE(0, 3);
function newId() {
    counter = (counter + 1) % 0x1000000;
    return Math.floor(Date.now() / 1000).toString(16).padStart(8, '0') + processBytes
        + counter.toString(16).padStart(6, '0');
}
const now = () => new Date().toISOString();

// ---- REST ----

function send(res, code, body) {
    res.writeHead(code, {'Content-Type': 'application/json; charset=utf-8'});
    res.end(JSON.stringify(body));
}

function userAnswer(res, user, message) {
    if (!user) return send(res, 404, {status: 'error', message: 'User not found'});
    send(res, 200, {status: 'success', message, member: user});
}

const routes = {
    'users': (b, res) => {
        let user = [...users.values()].find((u) => u.social_id === b.social_id);
        if (user) return userAnswer(res, user, 'User found');
        user = {_id: newId(), token: b.token, name: b.name, email: b.email, gender: 0, score: 0, rank: 0,
            photoprofile: b.photoprofile, national_code: '', national: '', color: String(b.color),
            created_at: now(), social_id: b.social_id};
        users.set(user._id, user);
        userAnswer(res, user, 'User registered');
    },
    'update_info_user': (b, res) => {
        const user = users.get(b.id_user);
        if (user) Object.assign(user, {national: b.national, gender: Number(b.gender), national_code: b.national_code});
        userAnswer(res, user, 'User info updated');
    },
    'update_user': (b, res) => {
        const user = users.get(b.id_user);
        if (user) Object.assign(user, {name: b.name, color: String(b.color), photoprofile: b.photo_profile});
        userAnswer(res, user, 'User updated');
    },
    'image/request_image': (b, res) => {
        const files = fs.readdirSync(IMAGES).filter((f) => f.endsWith('.png')).sort();
        const images = files.map((url) => {
            if (!imageIds.has(url)) imageIds.set(url, {_id: newId(), created_at: now()});
            return {_id: imageIds.get(url)._id, type: b.type, url, created_at: imageIds.get(url).created_at};
        });
        send(res, 200, {status: 'success', message: images.length + ' images', images});
    },
};

function handle(req, res) {
    const url = req.url.split('?')[0];
    const image = url.match(/^\/groupchat\/image\/get\/(.+)$/);
    if (req.method === 'GET' && image) {
        const name = image[1];
        const file = path.join(IMAGES, path.basename(name));
        if (path.basename(name) !== name || !name.endsWith('.png') || !fs.existsSync(file)) {
            return send(res, 404, {status: 'error', message: 'Image not found'});
        }
        res.writeHead(200, {'Content-Type': 'image/png'});
        return fs.createReadStream(file).pipe(res);
    }
    const route = req.method === 'POST' && url.startsWith('/groupchat/') && routes[url.slice('/groupchat/'.length)];
    if (!route) return send(res, 404, {status: 'error', message: 'No such endpoint: ' + req.method + ' ' + url});
    let text = '';
    req.setEncoding('utf8');
    req.on('data', (chunk) => { text += chunk; });
    req.on('end', () => {
        let body;
        try {
            body = JSON.parse(text || '{}');
        } catch (e) {
            return send(res, 400, {status: 'error', message: 'Body is not JSON'});
        }
        route(body, res);
    });
}

// ---- Socket.IO ----

const server = http.createServer(handle);
const io = require('socket.io')(server);

const roomJson = (room) => ({_id: room._id, name_room: room.name_room, id_category: room.id_category,
    created_at: room.created_at, member: room.member.map((id) => users.get(id)), number_people: room.member.length});
const messageJson = (m) => Object.assign({}, m, {user_id: users.get(m.user_id)});

// Page 0 holds the newest PAGE_SIZE messages of the room, page 1 the ones before them, and so on;
// each page newest first.
function page(groupId, n) {
    const list = messages.filter((m) => m.id_group === groupId).reverse();
    return list.slice(n * PAGE_SIZE, (n + 1) * PAGE_SIZE).map(messageJson);
}

// Takes the user out of the room and tells the room's other sockets.
function leave(socket, groupId, userId, keepListening) {
    const room = rooms.find((r) => r._id === groupId);
    if (!keepListening) {
        socket.leave(groupId);
        if (socket.chat.roomId === groupId) socket.chat.roomId = null;
    }
    if (!room || !room.member.includes(userId)) return;
    room.member = room.member.filter((id) => id !== userId);
    socket.to(groupId).emit('user_left_group', users.get(userId));
}

// A room of the category: the one the user is already in, else the first one not full (and not
// the excluded one), else a new one.
function join(socket, categoryId, userId, excludeId) {
    if (!users.has(userId)) return;
    const ofCategory = rooms.filter((r) => r.id_category === categoryId);
    let room = ofCategory.find((r) => r._id !== excludeId && r.member.includes(userId))
        || ofCategory.find((r) => r._id !== excludeId && r.member.length < ROOM_CAPACITY);
    if (!room) {
        room = {_id: newId(), name_room: String(ofCategory.length + 1), id_category: categoryId,
            created_at: now(), member: []};
        rooms.push(room);
    }
    if (socket.chat.roomId && socket.chat.roomId !== room._id) leave(socket, socket.chat.roomId, socket.chat.userId);
    if (!room.member.includes(userId)) room.member.push(userId);
    Object.assign(socket.chat, {userId, roomId: room._id});
    socket.join(room._id, () => {
        io.to(room._id).emit('info_group', 202, roomJson(room));
        socket.emit('get_data_message', 202, page(room._id, 0));
    });
}

io.on('connection', (socket) => {
    socket.chat = {userId: null, roomId: null};
    socket.on('find_group', (categoryId, userId, nationalCode) => join(socket, categoryId, userId, null));
    socket.on('switch_group', (categoryId, userId, nationalCode, oldGroupId) => {
        if (!users.has(userId)) return;
        if (oldGroupId) leave(socket, oldGroupId, userId);
        join(socket, categoryId, userId, oldGroupId);
    });
    socket.on('send_message', (groupId, userId, text) => {
        if (!users.has(userId) || !rooms.some((r) => r._id === groupId)) return;
        const message = {_id: newId(), user_id: userId, content_message: String(text), id_group: groupId, created_at: now()};
        messages.push(message);
        io.to(groupId).emit('send_message', messageJson(message));
    });
    socket.on('out_room', (groupId, userId) => {
        // sent when the chat screen stops (also behind the profile screen): the user leaves the member
        // list, and the socket keeps the room's messages until it joins another room
        if (users.has(userId)) leave(socket, groupId, userId, true);
    });
    socket.on('load_more_messages', (groupId, n) => {
        socket.emit('get_data_message', 202, page(groupId, Math.max(0, Number(n) || 0)));
    });
    socket.on('disconnect', () => {
        if (socket.chat.roomId) leave(socket, socket.chat.roomId, socket.chat.userId);
    });
});

server.listen(PORT, '127.0.0.1', () => {
    console.log('Group chat stand-in server listening on http://127.0.0.1:' + PORT);
});
