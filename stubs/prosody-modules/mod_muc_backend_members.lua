-- Loaded on the MUC component (stubs/prosody.cfg.lua): a user other than a room's owner who joins
-- it (by search or by its QR code, which the app does over XMPP alone) becomes a member of the
-- room on the HTTP backend (stubs/server/ImServer.java), whose member lists the app reads; one whom
-- a manager removed comes back only on a new invitation.
local http = require "net.http";
local jid_split = require "util.jid".split;
local base = module:get_option_string("muc_backend_url");

module:hook("muc-occupant-joined", function (event)
	local room, who = event.room, event.occupant.bare_jid;
	if room:get_affiliation(who) == "owner" then return; end
	local node = jid_split(room.jid);
	http.request(base .. "plugins/restapi/v1/chatrooms/" .. http.urlencode(node) .. "/members", {
		method = "POST";
		headers = { ["Content-Type"] = "application/x-www-form-urlencoded" };
		body = http.formencode({ jids = who, joined = "1" });
	}, function (body, code)
		if code ~= 200 then module:log("warn", "backend member %s of %s: %s %s", who, node, tostring(code), tostring(body)); end
	end);
end);
